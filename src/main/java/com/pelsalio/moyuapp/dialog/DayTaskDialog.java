/*
 * Builds the dialog entirely in its constructor. It inflates one text row per task into the list
 * container, fills each row from a formatted string resource, and makes the close button dismiss
 * the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.me.DayTaskBean;

import java.util.List;

/** Lists the day's tasks, one line each: title, reward and whether it is done. */
public class DayTaskDialog extends Dialog {

    public DayTaskDialog(Activity activity, List<DayTaskBean.UserList> tasks) {
        super(activity);
        setContentView(R.layout.dialog_day_task);
        LinearLayout list = findViewById(R.id.ll_day_task_list);
        for (DayTaskBean.UserList task : tasks) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_day_task, list, false);
            // Status 1 counts as done; any other status, 0 included, gets the to-do label.
            item.setText(activity.getString(R.string.me_day_task_item, task.getTitle(), task.getCoin(),
                    activity.getString(task.getStatus() == 1 ? R.string.me_day_task_done : R.string.me_day_task_todo)));
            list.addView(item);
        }
        findViewById(R.id.tv_day_task_close).setOnClickListener(v -> dismiss());
    }
}
