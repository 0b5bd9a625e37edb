/*
 * Draws an elliptical arc onto an android Path as cubic Bezier curves, taking the SVG-style
 * inputs: two end points, radii, rotation and the large-arc and sweep flags. It maps the points
 * into a space where the ellipse is a unit circle and finds the circle's center there. It then
 * measures the start angle and the sweep, and emits one cubic per slice of the sweep.
 */
package app.callbacks;

import android.graphics.Path;

public final class ArcPathBuilder {
    public final char command;
    public final float[] params;

    public ArcPathBuilder(char command, float[] params) {
        this.command = command;
        this.params = params;
    }

    // Appends an elliptical arc from (x1, y1) to (x2, y2) as a series of cubic Bezier segments.
    public static void appendArc(Path p, float x1, float y1, float x2, float y2, float rx, float ry, float angle, boolean largeArcFlag, boolean sweepFlag) {
        double angleInRadians = Math.toRadians(angle);
        double cosAngle = Math.cos(angleInRadians);
        double sinAngle = Math.sin(angleInRadians);
        double startX = x1;
        double startY = y1;
        double radiusX = rx;
        // Rotating by minus the angle and dividing by the radii turns the ellipse into a unit
        // circle, so (x1p, y1p) and (x2p, y2p) are the end points in that space.
        double x1p = (startY * sinAngle + startX * cosAngle) / radiusX;
        double radiusY = ry;
        double y1p = (startY * cosAngle + -x1 * sinAngle) / radiusY;
        double endY = y2;
        double x2p = (endY * sinAngle + x2 * cosAngle) / radiusX;
        double y2p = (endY * cosAngle + -x2 * sinAngle) / radiusY;
        double dxp = x1p - x2p;
        double dyp = y1p - y2p;
        double xmp = (x1p + x2p) / 2.0;
        double ymp = (y1p + y2p) / 2.0;
        double dist = dyp * dyp + dxp * dxp;
        if (dist == 0.0) {
            // start and end points coincide
            return;
        }
        // dist is the squared chord length, so d1 = 1/dist - 1/4 goes negative exactly when dist
        // exceeds 4, that is, when the chord is longer than the unit circle's diameter.
        double d1 = 1.0 / dist - 0.25;
        if (d1 < 0.0) {
            // radii too small for the two points: scale them up and retry
            float adjust = (float) (Math.sqrt(dist) / 1.99999);
            appendArc(p, x1, y1, x2, y2, rx * adjust, ry * adjust, angle, largeArcFlag, sweepFlag);
            return;
        }
        // The offset (sx, sy) has length sqrt(1 - dist/4), the distance from the chord midpoint to
        // the center, and the flags choose which side of the chord the center lies on.
        double f = Math.sqrt(d1);
        double sx = dxp * f;
        double sy = f * dyp;
        double cx;
        double cy;
        if (largeArcFlag == sweepFlag) {
            cx = xmp - sy;
            cy = ymp + sx;
        } else {
            cx = xmp + sy;
            cy = ymp - sx;
        }

        double eta0 = Math.atan2(y1p - cy, x1p - cx);
        double sweep = Math.atan2(y2p - cy, x2p - cx) - eta0;
        // A difference of two atan2 values lies in (-2π, 2π); when its sign disagrees with
        // sweepFlag, a full turn is added or removed, so -π/2 with sweepFlag true becomes 3π/2.
        if (sweepFlag != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }

        double scaledCx = cx * radiusX;
        double scaledCy = cy * radiusY;
        double tcx = scaledCx * cosAngle - scaledCy * sinAngle;
        double tcy = scaledCy * cosAngle + scaledCx * sinAngle;
        // one segment per quarter circle at most
        int fragments = (int) Math.ceil(Math.abs(sweep) * 4.0 / 3.141592653589793);
        double cosRot = Math.cos(angleInRadians);
        double sinRot = Math.sin(angleInRadians);
        double cosEta = Math.cos(eta0);
        double sinEta = Math.sin(eta0);
        double negRx = -radiusX;
        double negRxCos = negRx * cosRot;
        double rySin = radiusY * sinRot;
        double dx = negRxCos * sinEta - rySin * cosEta;
        double negRxSin = negRx * sinRot;
        double ryCos = radiusY * cosRot;
        double dy = cosEta * ryCos + sinEta * negRxSin;
        double fragAngle = sweep / fragments;
        int i = 0;
        while (i < fragments) {
            double eta1 = eta0 + fragAngle;
            double sinEndEta = Math.sin(eta1);
            double cosEndEta = Math.cos(eta1);
            double x0 = radiusX * cosRot * cosEndEta + tcx - rySin * sinEndEta;
            double y0 = ryCos * sinEndEta + (radiusX * sinRot * cosEndEta + tcy);
            double dx0 = negRxCos * sinEndEta - rySin * cosEndEta;
            double dy0 = cosEndEta * ryCos + sinEndEta * negRxSin;
            double delta = eta1 - eta0;
            double tan1 = Math.tan(delta / 2.0);
            double sin2 = Math.sin(delta);
            // d3 scales the tangents (dx, dy) at each end of a segment into control points;
            // cubicTo starts from the path's current point, so p must already be at (x1, y1).
            double d3 = (Math.sqrt(tan1 * 3.0 * tan1 + 4.0) - 1.0) * sin2 / 3.0;
            p.cubicTo((float) (dx * d3 + startX), (float) (dy * d3 + startY), (float) (x0 - d3 * dx0), (float) (y0 - d3 * dy0), (float) x0, (float) y0);
            i++;
            eta0 = eta1;
            startY = y0;
            dy = dy0;
            dx = dx0;
            startX = x0;
        }
    }
}
