// Stand-in for the game engine (no registry serves it): the game activity base the game builds on (resources in onCreateResources(), first scene from onCreateScene()).
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
