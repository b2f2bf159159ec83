package com.beltevio.module_step.adapter;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.HashMap;

/**
 * Click on a task row: the list's page and name, the row's position and link.
 */
class TaskItemClickParams extends HashMap<String, String> {

    final TaskListAdapter adapter;

    TaskItemClickParams(TaskListAdapter adapter, int position, AdInfo item) {
        this.adapter = adapter;

        // path and slot_id come from the adapter's rurl and title, not from a fragment.
        put("path", adapter.rurl);
        put("slot_id", adapter.title);
        put("position", String.valueOf(position));
        // item must be non-null. Its url may be null.
        put("link", item.url);
    }
}
