/*
 * Declares an injection component type whose target type parameter is Any.
 */
package com.evratix.thinksnsplus.modules.infomation.container

import com.evratix.thinksnsplus.base.InjectComponent

interface InfoContainerComponent : InjectComponent<Any>
