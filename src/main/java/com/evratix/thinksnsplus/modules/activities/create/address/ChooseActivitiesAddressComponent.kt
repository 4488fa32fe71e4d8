/*
 * Injection component for ChooseActivitiesAddressActivity that adds nothing beyond
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.thinksnsplus.base.InjectComponent

interface ChooseActivitiesAddressComponent : InjectComponent<ChooseActivitiesAddressActivity>
