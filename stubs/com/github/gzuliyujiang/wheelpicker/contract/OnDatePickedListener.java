// Stand-in for the wheel picker library's date callback: receives year, month (1-12) and day.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
