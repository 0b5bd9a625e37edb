package app.bridge;

/**
 * The object whose lambdas the consumer wrappers of this package stand for; the wrappers take it
 * at construction and keep only their type, so it carries no members of its own.
 */
public final class SupportScreenComposables {
}
