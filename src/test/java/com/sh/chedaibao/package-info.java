/**
 * Every test runs with native graphics, as images are decoded for real, and so in one Robolectric
 * sandbox, which the one backend stand-in of the test run serves.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.sh.chedaibao;

import org.robolectric.annotation.GraphicsMode;
