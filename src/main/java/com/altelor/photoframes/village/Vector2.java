/*
 * Mutable 2D float vector. setXY, copyFrom and add change the vector in place and return it for
 * chaining. subtract and normalized leave their arguments alone and return new vectors.
 * angleBetween gives a signed angle in radians.
 */
package com.altelor.photoframes.village;

import android.annotation.SuppressLint;

public class Vector2 {

  // Instance variables ---------------------------------------------------------------------------

  // Members

  private float x;

  private float y;

  public Vector2() {
  }

  // Public/protected methods ---------------------------------------------------------------------

  public float length() {
    // Euclidean length, computed in float before the cast. Example: (3, 4) gives 5.
    return (float) Math.sqrt(x * x + y * y);
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  @SuppressLint("DefaultLocale")
  public String toString() {
    // Formats with four decimals, for example (1.5000, -2.0000).
    return String.format("(%.4f, %.4f)", x, y);
  }

  public Vector2(Vector2 other) {
    this.x = other.x;
    this.y = other.y;
  }

  /**
   * Gives v1 minus v2 as a new vector. Example: (5, 3) minus (2, 1) is (3, 2).
   */
  public static Vector2 subtract(Vector2 v1, Vector2 v2) {
    return new Vector2(v1.x - v2.x, v1.y - v2.y);
  }

  /**
   * Returns this, so calls can be chained.
   */
  public Vector2 setXY(float x, float y) {
    this.x = x;
    this.y = y;

    return this;
  }

  public Vector2 copyFrom(Vector2 other) {
    this.x = other.getX();
    this.y = other.getY();

    return this;
  }

  public static Vector2 normalized(Vector2 v) {
    float vLength = v.length();
    // A zero-length vector gives (0, 0) instead of dividing by zero. Example: (3, 4) gives (0.6,
    // 0.8).
    Vector2 result = vLength == 0 ? new Vector2() : new Vector2(v.x / vLength, v.y / vLength);

    return result;
  }

  /**
   * Adds in place and returns this. The receiver changes, unlike with subtract.
   */
  public Vector2 add(Vector2 other) {
    this.x += other.getX();
    this.y += other.getY();

    return this;
  }

  public Vector2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public static float angleBetween(Vector2 from, Vector2 to) {
    Vector2 f = Vector2.normalized(from);
    Vector2 t = Vector2.normalized(to);
    // Gives the angle of `to` minus the angle of `from`, not wrapped, so the result lies between
    // -2π and 2π. Example: from (1, 0) to (0, 1) gives π/2. From (0, -1) to (-1, 0) gives π -
    // (-π/2) = 3π/2.
    return (float) (Math.atan2(t.y, t.x) - Math.atan2(f.y, f.x));
  }
}
