package com.sydador.ai.ui.notification.annuncement;

/**
 * One announcement or event row of the notification screens.
 */
public class AnnouncementModel {
}
