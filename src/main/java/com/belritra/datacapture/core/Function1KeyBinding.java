/*
 * Pairs a PipelineStep with a Function1 callback for the FrameCallbacks role, using final
 * package-visible fields and no methods of its own.
 */
package com.belritra.datacapture.core;

import kotlin.jvm.functions.Function1;

public final class Function1KeyBinding implements FrameCallbacks {

    final PipelineStep source;
    final Function1 callback;

    Function1KeyBinding(PipelineStep source, Function1 callback) {
        this.source = source;
        this.callback = callback;
    }
}
