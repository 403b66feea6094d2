/*
 * Registers this screen with ARouter under the interact lesson path; on creation it only calls the
 * base setup and inflates the interact layout, with no logic of its own.
 */
package com.alvetro.lesson.interact;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvetro.lesson.R;

import app.upgrade.TrackedActivity;

@Route(path = "/lesson/interact_lesson")
public class InteractLessonActivity extends AppCompatActivity implements TrackedActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
    }
}
