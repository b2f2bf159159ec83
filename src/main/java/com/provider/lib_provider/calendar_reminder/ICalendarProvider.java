package com.provider.lib_provider.calendar_reminder;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Calendar reminder service, reached at RouterPaths.CALENDAR_PROVIDER.
 */
public interface ICalendarProvider extends IProvider {

    /**
     * Whether an event with this title lies between startTime and endTime (milliseconds).
     */
    boolean hasCalendarEvent(Context context, long startTime, long endTime, String title);

    /**
     * Adds an event with a reminder remindMinutes before it starts; rrule is the recurrence rule.
     */
    void addCalendarEvent(Context context, String title, String description, String location,
                          long startTime, long endTime, int remindMinutes, String rrule);
}
