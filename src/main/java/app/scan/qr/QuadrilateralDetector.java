/*
 * Finds the four corner points of a dark region in a binary image. The constructor fixes a
 * starting square around a point, by default the image center with size 10. findCorners widens
 * that rectangle one side at a time until all four borders are white, then probes diagonal lines
 * inward from each corner for the first black pixel. It returns those points shifted by one pixel
 * on each axis. Touching the image edge or failing to find a corner throws NotFoundException.
 */
package app.scan.qr;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.detector.MathUtils;

/**
 * The x extent is stored in height (image.getWidth()) and the y extent in width (image.getHeight()); all bounds
 * checks follow that pairing.
 */
public final class QuadrilateralDetector {
    public final BitMatrix image;

    /**
     * Starts from a square centred on (x, y). With initSize 10, x 50 and y 40 it spans left 45,
     * right 55, top 35, bottom 45. It throws NotFoundException if the square leaves the image.
     */
    public QuadrilateralDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.width = image.getHeight();
        this.height = image.getWidth();
        // Integer division: an initSize of 11 also gives a half size of 5.
        int halfSize = initSize / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = halfSize + y;
        // bottom and right must be strictly inside the image, so a square that touches the last
        // row or column throws.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.width || this.right >= this.height) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Scans from to to inclusive along one line and returns on the first black pixel. When
     * horizontal is true, x varies and y is fixed; otherwise y varies and x is fixed. An empty
     * range, where from is greater than to, returns false.
     */
    public final boolean hasBlackRun(int from, int to, int fixed, boolean horizontal) {
        while (from <= to) {
            if (horizontal ? this.image.get(from, fixed) : this.image.get(fixed, from)) {
                return true;
            }
            from++;
        }
        return false;
    }

    public final ResultPoint findBlackAlongLine(float fromX, float fromY, float toX, float toY) {
        // The sample count is the rounded distance, and samples start at the from point and stop
        // one step short of the to point. From (0,4) to (4,0), the distance is 5.66, so there are
        // 6 samples with steps of ±0.667. When both points are the same, no samples are taken and
        // the result is null.
        int steps = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
        float stepCount = steps;
        float stepX = (toX - fromX) / stepCount;
        float stepY = (toY - fromY) / stepCount;
        for (int i = 0; i < steps; i++) {
            float step = i;
            int pointX = MathUtils.round((stepX * step) + fromX);
            int pointY = MathUtils.round((step * stepY) + fromY);
            if (this.image.get(pointX, pointY)) {
                return new ResultPoint(pointX, pointY);
            }
        }
        return null;
    }

    public final ResultPoint[] findCorners() throws NotFoundException {
        int leftBottomSize = 1;
        boolean sizeExceeded = false;
        // findCorners works on local copies of the bounds, so the fields keep the starting square
        // and each call starts afresh.
        boolean foundOnTop = false;
        boolean foundOnLeft = false;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnBorder = true;
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // Grow the rectangle until no border touches a black pixel or it leaves the image.
        while (foundOnBorder) {
            // Cleared at the start of each pass and set again when any side moves over black.
            // Widening one side can expose black on the others, so another full pass follows.
            foundOnBorder = false;
            boolean rightBorderBlack = true;
            // Before the first black column, the border also moves through white columns. After
            // that, it stops at the first white one. From 55, with 55 and 56 white, 57 black and
            // 58 white, right ends at 58.
            while ((rightBorderBlack || !foundOnRight) && right < this.height) {
                rightBorderBlack = hasBlackRun(top, bottom, right, false);
                if (rightBorderBlack) {
                    right++;
                    foundOnRight = true;
                    foundOnBorder = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // Reaching the image edge on any side aborts the search; NotFoundException is thrown below.
            if (right >= this.height) {
                sizeExceeded = true;
                break;
            }
            boolean bottomBorderBlack = true;
            while ((bottomBorderBlack || !foundOnBottom) && bottom < this.width) {
                bottomBorderBlack = hasBlackRun(left, right, bottom, true);
                if (bottomBorderBlack) {
                    bottom++;
                    foundOnBottom = true;
                    foundOnBorder = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= this.width) {
                sizeExceeded = true;
                break;
            }
            boolean leftBorderBlack = true;
            while ((leftBorderBlack || !foundOnLeft) && left >= 0) {
                leftBorderBlack = hasBlackRun(top, bottom, left, false);
                if (leftBorderBlack) {
                    left--;
                    foundOnLeft = true;
                    foundOnBorder = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topBorderBlack = true;
            while ((topBorderBlack || !foundOnTop) && top >= 0) {
                topBorderBlack = hasBlackRun(left, right, top, true);
                if (topBorderBlack) {
                    top--;
                    foundOnBorder = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The rectangle's width caps how long each diagonal probe may grow.
        int maxSize = right - left;
        ResultPoint leftBottom = null;
        ResultPoint leftTop = null;
        ResultPoint rightTop = null;
        ResultPoint rightBottom = null;
        // The bottom-left probe runs from (left, bottom - k) to (left + k, bottom), cutting across
        // that corner, and k grows from 1 until black is found. The other three corners use the
        // mirrored lines below.
        while (leftBottom == null && leftBottomSize < maxSize) {
            leftBottom = findBlackAlongLine(left, bottom - leftBottomSize, left + leftBottomSize, bottom);
            leftBottomSize++;
        }
        if (leftBottom == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int leftTopSize = 1;
        while (leftTop == null && leftTopSize < maxSize) {
            leftTop = findBlackAlongLine(left, top + leftTopSize, left + leftTopSize, top);
            leftTopSize++;
        }
        if (leftTop == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rightTopSize = 1;
        while (rightTop == null && rightTopSize < maxSize) {
            rightTop = findBlackAlongLine(right, top + rightTopSize, right - rightTopSize, top);
            rightTopSize++;
        }
        if (rightTop == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rightBottomSize = 1;
        while (rightBottom == null && rightBottomSize < maxSize) {
            rightBottom = findBlackAlongLine(right, bottom - rightBottomSize, right - rightBottomSize, bottom);
            rightBottomSize++;
        }
        if (rightBottom == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float rightBottomX = rightBottom.getX();
        float rightBottomY = rightBottom.getY();
        float leftBottomX = leftBottom.getX();
        float leftBottomY = leftBottom.getY();
        float rightTopX = rightTop.getX();
        float rightTopY = rightTop.getY();
        float leftTopX = leftTop.getX();
        float leftTopY = leftTop.getY();
        // The offset pattern depends on whether the bottom-right point lies left of the horizontal
        // middle, where height holds the image width. In a 100-wide image, a bottom-right x of 30
        // takes the first pattern. The order is always leftTop, leftBottom, rightTop, rightBottom.
        return rightBottomX < ((float) this.height) / 2.0f ? new ResultPoint[]{new ResultPoint(leftTopX - 1.0f, leftTopY + 1.0f), new ResultPoint(leftBottomX + 1.0f, leftBottomY + 1.0f), new ResultPoint(rightTopX - 1.0f, rightTopY - 1.0f), new ResultPoint(rightBottomX + 1.0f, rightBottomY - 1.0f)} : new ResultPoint[]{new ResultPoint(leftTopX + 1.0f, leftTopY + 1.0f), new ResultPoint(leftBottomX + 1.0f, leftBottomY - 1.0f), new ResultPoint(rightTopX - 1.0f, rightTopY + 1.0f), new ResultPoint(rightBottomX - 1.0f, rightBottomY - 1.0f)};
    }

    public final int bottom;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int width;

    /**
     * Any dimension under 11 makes this throw. A width of 10 gives x 5 and right 10, which is not
     * below 10.
     */
    public QuadrilateralDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }
}
