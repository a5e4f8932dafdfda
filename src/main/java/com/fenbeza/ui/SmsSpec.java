/*
 * Carries an SMS request as a PointProvider: a phone number, a message body, and two action URLs,
 * one for done and one for failure. Its anchor is a (0, 0) Point created with the instance, and
 * toString keeps Object's default form.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class SmsSpec implements PointProvider {
   public final String phoneNumber;
   public final String body;
   public final String doneActionUrl;
   public final String failureActionUrl;
   private final Point size;

   private SmsSpec(String phoneNumber, String body, String doneActionUrl, String failureActionUrl, Point size) {
      super();
      this.phoneNumber = phoneNumber;
      this.body = body;
      this.doneActionUrl = doneActionUrl;
      this.failureActionUrl = failureActionUrl;
      this.size = size;
   }

   public SmsSpec(String phoneNumber, String body, String doneActionUrl, String failureActionUrl) {
      this(phoneNumber, body, doneActionUrl, failureActionUrl, new Point(0, 0));
   }

   @Override
   public final Point getAnchor() {
      return this.size;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
