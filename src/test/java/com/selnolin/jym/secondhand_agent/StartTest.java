package com.selnolin.jym.secondhand_agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selnolin.jym.secondhand_agent.activity.LoginActivity;
import com.selnolin.jym.secondhand_agent.activity.QdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The app's start, as the host runs it: the Application, then the launcher QdActivity. It also
 * serves as the README's start command, which prints the screen that the start reaches.
 */
public class StartTest extends AppTestCase {

    @Test
    public void startReachesTheLoginScreen() {
        Robolectric.buildActivity(QdActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        List<String> texts = visibleTexts(open(LoginActivity.class, next));
        System.out.println("Screen: " + LoginActivity.class.getSimpleName() + "\n  " + String.join("\n  ", texts));
        assertTrue(texts.contains("登录"));
    }

    @Test
    public void signedInStartOpensTheMainFrame() {
        signIn("1", "2");
        Robolectric.buildActivity(QdActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isGetUserInfo", false));
    }
}
