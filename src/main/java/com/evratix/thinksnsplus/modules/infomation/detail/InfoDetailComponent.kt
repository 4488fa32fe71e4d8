/*
 * Declares an injection component type whose target type parameter is Any.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import com.evratix.thinksnsplus.base.InjectComponent

interface InfoDetailComponent : InjectComponent<Any>
