/*
 * Hosts the activities search screen: the activity pairs an ActivitiesListPresenter with the
 * fragment from SearchActivitiesNoCategoryListFragment.initFragment and does no component
 * injection.
 */
package com.evratix.thinksnsplus.modules.activities.search

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListPresenter

class ActivitiesSearchActivity : TSActivity<ActivitiesListPresenter, SearchActivitiesNoCategoryListFragment>() {

    override fun getFragment(): SearchActivitiesNoCategoryListFragment {
        return SearchActivitiesNoCategoryListFragment.initFragment()
    }


    override fun componentInject() {}

}
