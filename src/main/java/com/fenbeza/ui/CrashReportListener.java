package com.fenbeza.ui;

import org.acra.collector.CrashReportData;

/**
 * Receives the data of a crash that the crash reporter collected.
 */
public interface CrashReportListener {
    void onCrashReport(CrashReportData report);
}
