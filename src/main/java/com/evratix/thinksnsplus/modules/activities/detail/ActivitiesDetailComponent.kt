/*
 * Injection component for ActivitiesDetailActivity that adds nothing beyond InjectComponent.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import com.evratix.thinksnsplus.base.InjectComponent

interface ActivitiesDetailComponent : InjectComponent<ActivitiesDetailActivity>
