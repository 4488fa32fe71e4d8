/*
 * Injection component type for the news list fragment.
 */
package com.evratix.thinksnsplus.modules.infomation.list

import com.evratix.thinksnsplus.base.InjectComponent

interface InfoListComponent : InjectComponent<InfoListFragment>
