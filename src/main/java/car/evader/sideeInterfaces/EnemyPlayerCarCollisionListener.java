/*
 * Declares one callback whose only argument is the EnemyCars instance concerned.
 */
package car.evader.sideeInterfaces;

import car.evader.sidee.EnemyCars;

public interface EnemyPlayerCarCollisionListener {
  void enemyCollidedWithPlayer(EnemyCars enemyCar);
}
