package com.bz.ziti.diy.util;

/** Posted after the checkup records were written, so their list reloads. */
public class RecordChangedEvent {
}
