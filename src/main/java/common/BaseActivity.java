/*
 * Gives every screen its own ActionDispatcher, created with the activity, and an ad listener field
 * that stays null until something assigns it.
 */
package common;

import androidx.appcompat.app.AppCompatActivity;

import actions.ActionDispatcher;
import ads.BannerAdListener;

/**
 * The screens' base: the dispatcher their clicks go through and the banner's ad listener.
 */
public class BaseActivity extends AppCompatActivity {
    public ActionDispatcher dispatcher = new ActionDispatcher();
    public BannerAdListener adListener;
}
