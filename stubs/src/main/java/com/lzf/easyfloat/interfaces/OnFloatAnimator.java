// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): the float animator type. This app only passes
// null (no animation), so it has no members.
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
