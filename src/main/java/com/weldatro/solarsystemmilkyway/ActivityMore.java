package com.weldatro.solarsystemmilkyway;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * How to play, in the language that MainActivity hands on in al_itLanguages (0 English, 1
 * Portuguese). Back returns to the game.
 */
public class ActivityMore extends Activity {
@Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int itLanguages = getIntent().getIntExtra("al_itLanguages", 0);
    TextView tv_More = new TextView(this); tv_More.setPadding(24, 24, 24, 24);
    tv_More.setText(itLanguages == 0 ? getString(R.string.more_text_en) : getString(R.string.more_text_pt));
    setContentView(tv_More);
}
}
