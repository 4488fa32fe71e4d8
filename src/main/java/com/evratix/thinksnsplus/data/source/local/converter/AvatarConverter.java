/*
 * Stores Avatar as JSON text, its type read from this class's generic superclass.
 */
package com.evratix.thinksnsplus.data.source.local.converter;

import com.evratix.baseproject.base.Avatar;

public class AvatarConverter extends BaseConvert<Avatar> {
}
