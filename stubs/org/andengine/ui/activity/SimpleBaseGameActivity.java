// Stand-in for the game engine (no registry serves it): the game activity base the game builds on (resources in a(), first scene from b()).
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
