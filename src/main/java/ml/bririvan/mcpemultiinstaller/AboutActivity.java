/*
 * Plays entrance animations on the about screen. The logo zooms in at once, while the title, two
 * subtitle lines and the non-affiliation notice slide up together after a one-second delay. One
 * Animation object is started on all four text views, so they share a single timeline.
 */
package ml.bririvan.mcpemultiinstaller;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import bririvan.ml.mcpemultiinstaller.R;

public class AboutActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //Animations
        Animation zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // A repeat count of 0 means each animation plays once.
        zoom_in.setRepeatCount(0);

        Animation jump_from_down = AnimationUtils.loadAnimation(this, R.anim.jump_from_down);
        jump_from_down.setRepeatCount(0);
        // The offset is in milliseconds, so the text starts moving 1000 ms after the logo
        // animation begins.
        jump_from_down.setStartOffset(1000);

        View view = findViewById(R.id.info_logo);
        view.startAnimation(zoom_in);

        view = findViewById(R.id.info_app_title);
        view.startAnimation(jump_from_down);

        view = findViewById(R.id.info_app_sub1);
        view.startAnimation(jump_from_down);

        view = findViewById(R.id.info_app_sub2);
        view.startAnimation(jump_from_down);

        view = findViewById(R.id.info_app_notaffiliated);
        view.startAnimation(jump_from_down);




    }

}
