/*
 * Declares one callback that takes an int score; nothing here restricts its range.
 */
package car.evader.sideeInterfaces;

public interface ScoreListener {
  void addScore(int score);
}
