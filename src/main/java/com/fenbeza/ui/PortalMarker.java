/*
 * Empty interface with no methods; it serves only as a type marker.
 */
package com.fenbeza.ui;

public interface PortalMarker {
}
