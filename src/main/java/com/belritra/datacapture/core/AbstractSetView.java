package com.belritra.datacapture.core;

import java.util.AbstractSet;

/**
 * Base of the map's key and entry views. The int argument is ignored.
 */
abstract class AbstractSetView extends AbstractSet {
    AbstractSetView(int unused) {
    }
}
