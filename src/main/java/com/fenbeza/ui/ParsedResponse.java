/*
 * Parses the body into a PlayerList; when parsing throws, it uses the planner's current plan
 * instead, and with an error or no body parsed stays null.
 */
package com.fenbeza.ui;

public class ParsedResponse extends HttpResponse {
  public PlayerList parsed;

  public ParsedResponse() {
    super(-52, true);
  }

  public final void handle(ScreenEngine component) {
    if (!this.hasError() && this.getText() != null) {
      try {
        this.parsed = PlayerList.parse(this.getText(), true);
      } catch (Exception ex) {
        this.getText();
        this.parsed = component.sessionController.planner.currentPlan;
      }
    }
  }
}
