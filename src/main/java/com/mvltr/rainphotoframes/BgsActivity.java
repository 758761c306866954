/*
 * Shows two frame drawables in a three-column grid through ItemAdapter, with this activity as the
 * tap handler. A tap ends the screen with RESULT_OK and the drawable's resource id, which
 * SecondActivity reads when its request code 2 returns.
 */
package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.ui.ItemAdapter;
import app.frames.ui.ItemResultHandler;
import app.frames.ui.ListItem;

/** Lists the frames; the one picked goes back as the result, its drawable under "image". */
public class BgsActivity extends Activity implements ItemResultHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new ItemAdapter(this, new ListItem(R.drawable.frame1), new ListItem(R.drawable.frame2)));
        setContentView(list);
    }

    @Override
    public void onItemSelected(ListItem item) {
        // The id goes as an int extra; a reader that finds no extra gets its own default, 0 in
        // SecondActivity.
        setResult(RESULT_OK, new Intent().putExtra("image", item.image));
        finish();
    }
}
