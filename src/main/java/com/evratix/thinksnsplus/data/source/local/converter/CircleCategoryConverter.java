/*
 * JSON text converter for CircleCategoryBean; the bean type comes from the generic argument.
 */
package com.evratix.thinksnsplus.data.source.local.converter;

import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;

public class CircleCategoryConverter extends BaseConvert<CircleCategoryBean> {
}
