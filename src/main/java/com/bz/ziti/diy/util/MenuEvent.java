package com.bz.ziti.diy.util;

/** Posted by the home menu to switch the main screen to the 记录 tab. */
public class MenuEvent {
}
