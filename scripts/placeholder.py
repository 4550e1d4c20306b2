#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape (a filled rectangle, or a circle with
--circle) in one colour. Usage: placeholder.py OUT.png RRGGBB [WIDTH HEIGHT] [--circle]"""
import struct
import sys
import zlib

args = [a for a in sys.argv[1:] if not a.startswith("--")]
out, colour = args[0], args[1]
w = int(args[2]) if len(args) > 2 else 48
h = int(args[3]) if len(args) > 3 else w
circle = "--circle" in sys.argv
r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
rows = []
for y in range(h):
    row = bytearray([0])
    for x in range(w):
        inside = not circle or (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (min(w, h) / 2) ** 2
        row += bytes([r, g, b, 255 if inside else 0])
    rows.append(bytes(row))


def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)


png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) \
    + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b"")
with open(out, "wb") as f:
    f.write(png)
