/*
 * Implemented by BlockingFlushHint, whose d() blocks until flushed or timed out.
 */
package io.sentry.hints;

/**
 * A hint that can wait until its event has been flushed.
 */
public interface e {
  boolean d();
}
