// Stand-in for AspectJ's join point static part under an invented name (the served aspectjrt's
// JoinPoint.StaticPart asks for more than its one user gives): only its text form is read.
package org.aspectj.lang;

public interface a_2 {
}
