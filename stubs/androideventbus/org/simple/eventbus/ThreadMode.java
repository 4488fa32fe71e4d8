// Stand-in for the AndroidEventBus library (org.simple:androideventbus): where a receiver runs.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
