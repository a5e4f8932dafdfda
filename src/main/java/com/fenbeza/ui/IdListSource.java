/*
 * Supplies a list of long ids to whatever code asks for them.
 */
package com.fenbeza.ui;

import java.util.List;

public interface IdListSource {
    List<Long> getIds();
}
