/*
 * Empty component type whose inject methods come from InjectComponent, typed on Object.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import com.evratix.thinksnsplus.base.InjectComponent;

public interface VideoListComponent extends InjectComponent<Object> {
}
