package com.jering.core;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.AdManager;
import unnamed.AppGlobals;
import unnamed.Game;
import unnamed.Registries;
import unnamed.Constants;
import unnamed.Director;
import unnamed.ElementRenderer;
import unnamed.StatsScene;
import unnamed.MoreScene;
import unnamed.MobElementRegistry;
import unnamed.ShaderPrograms;
import unnamed.ShareHelper;
import unnamed.StageManager;
import unnamed.StateManager;
import unnamed.TextureRegistry;
import unnamed.TouchDispatcher;
import unnamed.UserDataStore;

/**
 * The start: sets up the game, shows it in a GLSurfaceView whose renderer runs one Game.update
 * per frame, and passes on touches, keys and the life cycle.
 */
public class MainActivity extends Activity {
    // Set while a host action or share is running.
    public static boolean busy;
    // Keeps the back key from ending the activity.
    public static boolean exitBlocked;
    // Keeps the about screen's links from opening.
    public static boolean linksDisabled;
    // Stand-in for the store's answer to the remove-ads purchase: unpaid.
    public static boolean purchasePaid;

    public GLSurfaceView view;
    public Renderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppGlobals.activity = this;
        AppGlobals.context = this;
        AppGlobals.screenWidth = metrics.widthPixels;
        AppGlobals.screenHeight = metrics.heightPixels;
        Constants.setScreen(metrics.widthPixels, metrics.heightPixels);

        Registries.saveData = new UserDataStore();
        // Picks the texture set for the screen and starts its check.
        Registries.textures = new TextureRegistry();
        Constants.version = Constants.textureName;
        Constants.resourceTag = Constants.textureName;
        Registries.mobElements = new MobElementRegistry();
        ShareHelper.initRunnables();

        Game.init();
        StateManager.switchState(2);

        view = new GLSurfaceView(this);
        view.setEGLContextClientVersion(2);
        renderer = new Renderer();
        view.setRenderer(renderer);
        setContentView(view);
    }

    public class Renderer implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // A new GL context (also after a pause): nothing cached from an old one is valid.
            ShaderPrograms.blendEnabled = true;
            ElementRenderer.indexBuffer[0] = 0;
            ShaderPrograms.initPrograms();
            ShaderPrograms.initRgbProgram();
            ShaderPrograms.initRgbAlphaProgram();
            ShaderPrograms.initRgbCoeffAlphaProgram();
            ShaderPrograms.initRgbCoeffProgram();
            ShaderPrograms.initAlphaCoeffProgram();
            ShaderPrograms.initColorProgram();
            ShaderPrograms.initColorCoeffProgram();
            ShaderPrograms.initColorAlphaCoeffProgram();
            ShaderPrograms.initOutlineProgram();
            StateManager.currentState.reloadTextures();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            Game.update();
            handOff();
        }
    }

    /**
     * The Facebook button and the remove-ads button only lock input and leave the rest to the
     * host. Input locked while the Director is idle and no share runs means one was pressed:
     * the sign-in stand-in finds no Facebook app, and the billing stand-in answers.
     */
    private void handOff() {
        if (!TouchDispatcher.inputLocked || Director.started || busy) {
            return;
        }
        if (StageManager.current instanceof StatsScene) {
            runOnUiThread(ShareHelper.facebookRunnable);
        } else if (StageManager.current instanceof MoreScene) {
            if (purchasePaid) {
                AdManager.removed = true;
                AdManager.hideTopAd();
                AdManager.hideBottomAd();
                runOnUiThread(ShareHelper.adsRemovedRunnable);
            } else {
                runOnUiThread(ShareHelper.canceledRunnable);
            }
        }
        TouchDispatcher.inputLocked = false;
    }

    /**
     * The shares start here, with request codes 1 and 2; the app is busy until their result.
     * startActivity comes here too, with -1, and waits for no result.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (requestCode == 1 || requestCode == 2) busy = true;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 || requestCode == 2) {
            runOnUiThread(resultCode == RESULT_OK ? ShareHelper.successRunnable : ShareHelper.canceledRunnable);
            busy = false;
            TouchDispatcher.inputLocked = false;
        }
    }

    /**
     * Touches go to the game in GL coordinates, y up from the bottom of the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int type;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: type = 0; break;
            case MotionEvent.ACTION_UP: type = 1; break;
            case MotionEvent.ACTION_MOVE: type = 2; break;
            default: return super.onTouchEvent(event);
        }
        Game.touchDispatcher.enqueueEvent(type, event.getX(), AppGlobals.screenHeight - event.getY());
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return Game.touchDispatcher.handleKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
        StateManager.currentState.onActivityPause();
        Game.soundManager.stopMusic();
        Registries.saveData.save();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Game.soundManager.resumeMusic();
        view.onResume();
    }
}
