/*
 * Builds three hidden containers over the engine's view at startup and then asks
 * GDTAdManagerHolder to set itself up with this activity and load the splash ad. goToMainActivity
 * hides both splash layers. The other public methods each turn an ad outcome into a named event
 * that the game's scripts receive through cc.game.emit.
 */
package org.cocos2dx.javascript;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: holds the containers that GDTAdManagerHolder shows its ads in.
 */
public class AppActivity extends Cocos2dxActivity {
    public FrameLayout mExpressContainer;
    public FrameLayout mSplashContainer;
    public FrameLayout mSplashContainer1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The containers are added after super.onCreate. addContentView stacks each later view
        // above the earlier ones in the content frame.
        super.onCreate(savedInstanceState);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner area spans the full width, takes only the height of its content and sits at
        // the bottom edge.
        mExpressContainer = container(new FrameLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The white backdrop is added before mSplashContainer, so the splash ad draws on top of
        // it.
        mSplashContainer1 = container(new FrameLayout.LayoutParams(match, match));
        mSplashContainer1.setBackgroundColor(Color.WHITE);
        mSplashContainer = container(new FrameLayout.LayoutParams(match, match));
        GDTAdManagerHolder.selfInit(this);
        GDTAdManagerHolder.loadSplashAd();
    }

    private FrameLayout container(FrameLayout.LayoutParams params) {
        FrameLayout container = new FrameLayout(this);
        // Every container starts GONE, so nothing covers the game until an ad makes one visible.
        container.setVisibility(View.GONE);
        addContentView(container, params);
        return container;
    }

    /** Ends the splash so the game shows. */
    public void goToMainActivity() {
        // The ad view is removed as well as hidden, so a finished splash keeps no view. A repeat
        // call leaves the same end state.
        mSplashContainer.removeAllViews();
        mSplashContainer.setVisibility(View.GONE);
        mSplashContainer1.setVisibility(View.GONE);
    }

    public void loadADSuccess() {
        emit("loadADSuccess");
    }

    public void clickVedio() {
        emit("clickVedio");
    }

    public void sendReward() {
        emit("sendReward");
    }

    public void closeLoading() {
        emit("closeLoading");
    }

    /** Hands a result to the game's scripts, which run on the GL thread. */
    private void emit(String event) {
        // The event name is placed inside the script's quotes as it is, so each caller passes a
        // fixed name without quotes. For example, emit("sendReward") evaluates
        // cc.game.emit("sendReward").
        runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit(\"" + event + "\")"));
    }
}
