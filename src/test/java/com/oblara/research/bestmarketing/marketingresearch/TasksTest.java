/*
 * Checks that MainActivity's task list shows the rows "1", "2" and "3", and that each way of
 * opening a task passes the right "task" extra: a row tap, the cardGo card, and a row tap while
 * the fragment reloads its list.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.TaskFragment;

import org.junit.Test;

import java.util.Arrays;

public class TasksTest extends AppTestBase {

    @Test
    public void listsTheTasksAndOpensTheChosenOne() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, null);
        final ListView list = main.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("1", "2", "3"), shownTexts(list));

        // Position 1 is the second row, so the opened task is "2", while cardGo opens task "0".
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent row = nextActivity(main);
        assertOpened(MainActivity.class, row);
        assertEquals("2", row.getStringExtra("task"));

        click(main, R.id.cardGo);
        assertEquals("0", nextActivity(main).getStringExtra("task"));

        // While the list reloads, a row still opens its own task.
        ((TaskFragment) main.getFragmentManager().findFragmentById(R.id.container)).callTaskList();
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("2", nextActivity(main).getStringExtra("task"));
    }
}
