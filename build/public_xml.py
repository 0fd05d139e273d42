#!/usr/bin/env python3
"""Writes values/public.xml for aapt: every resource that res/ defines and that the first commit's
numeric resource classes name keeps the number written there (R.x == the constant)."""
import glob, os, re, sys

src, res, out = sys.argv[1], sys.argv[2], sys.argv[3]
CLASSES = ["com/norvelor/HealthCheck/Layout.java", "com/norvelor/HealthCheck/Raw.java",
           "com/norvelor/HealthCheck/ViewIds.java", "com/fennonex/cardioface/ViewIds.java",
           "com/fennonex/cardioface/LayoutResources.java", "com/fennonex/cardioface/StringResources.java",
           "com/fennonex/cardioface/IntegerResources.java", "com/github/mikephil/charting/ChartResourceIds.java"]
TYPES = {0x01: "attr", 0x03: "layout", 0x05: "raw", 0x06: "string", 0x0b: "integer", 0x0d: "id"}

pins = {}
for cls in CLASSES:
    text = open(os.path.join(src, cls), encoding="utf-8").read()
    for name, value in re.findall(r"static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", text):
        value = int(value, 0)
        kind = TYPES.get((value >> 16) & 0xff)
        if kind:
            pins[(kind, name)] = value

defined = set()
for path in glob.glob(os.path.join(res, "*", "*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    base = os.path.basename(path).split(".")[0]
    if folder in ("layout", "raw"):
        defined.add((folder, base))
    if path.endswith(".xml"):
        text = open(path, encoding="utf-8").read()
        defined.update(("id", n) for n in re.findall(r"@\+id/(\w+)", text))
        if folder == "values":
            for kind, n in re.findall(r"<(string|integer|attr)\s+name=\"(\w+)\"", text):
                defined.add((kind, n))
            for pair in re.findall(r"<item\s+(?:type=\"id\"\s+name=\"(\w+)\"|name=\"(\w+)\"\s+type=\"id\")", text):
                defined.update(("id", n) for n in pair if n)

values = {}
lines = []
for (kind, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined:
        if value in values:
            sys.exit("public_xml: %s and %s both want 0x%08x" % (values[value], name, value))
        values[value] = name
        if kind == "id":  # aapt takes a public id only when values/ defines it
            lines.append('    <item type="id" name="%s" />' % name)
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(lines) + "\n</resources>\n")
