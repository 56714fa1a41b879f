/*
 * Names the preference keys for each mode's high score and the running score, plus KEY, the intent
 * extra that carries the game mode.
 */
package com.weldenor.speedmath;

public class AppConstants {

    public static final String HIGH_SCORE = "high_score";
    public static final String HIGH_SCORE_SQUARE = "high_score_square";
    public static final String HIGH_SCORE_CUBE = "high_score_cube";
    public static final String HIGH_SCORE_PERCENTAGE = "high_score_percentage";
    public static final String HIGH_SCORE_RANDOM = "high_score_random";
    public static final String KEY = "mode";
    public static final String SCORE = "score";
}
