/*
 * Declares a show and hide pair for components whose visibility is controlled.
 */
package com.fenbeza.ui;

public interface Controllable {
   void show();

   void hide();
}
