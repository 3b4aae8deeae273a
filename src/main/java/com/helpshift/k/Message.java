/*
 * Holds one conversation message for display. The constructor copies its arguments into public
 * fields and builds displayDate from an optional author prefix followed by the formatted creation
 * time.
 */
package com.helpshift.k;

import android.util.Log;

import com.helpshift.i.MessageDateFormats;

import java.text.ParseException;
import java.util.Date;

public final class Message {
    public Message(String id, String body, String type, String title, String createdAt, Boolean isRead, String messageThread, int position, Boolean anonymous, String adminName) {
        this.id = id;
        this.body = body;
        this.authorType = type;
        // The isRead argument is stored in redacted, and messageThread is stored in ticketId.
        this.redacted = isRead;
        this.ticketId = messageThread;
        this.position = position;
        this.anonymous = anonymous;
        this.title = title;

        // Field initialisers have already set prefix to "" by this point. type and adminName must
        // be non-null. Only admin messages with a non-empty name get a prefix; a name X gives "X,
        // ".
        if (type.equals("admin") && !adminName.equals("")) {
            this.prefix = adminName + ", ";
        }

        // If parsing fails the current time is kept, so an unreadable createdAt is shown as now.
        Date createdAtDate = new Date();
        try {
            createdAtDate = MessageDateFormats.CREATED_AT.parse(createdAt);
        } catch (ParseException e) {
            Log.d(Message.TAG, e.toString(), e);
        }

        this.displayDate = prefix + MessageDateFormats.DISPLAY.format(createdAtDate);
    }

    public static String TAG = "HelpShiftDebug";

    public String authorType;
    public String body;
    public String id;
    public String displayDate;
    public Boolean showAvatar = true;
    public Boolean redacted = false;
    public String ticketId;
    public int position;
    public Boolean anonymous = false;
    public String prefix = "";
    public String title;
}
