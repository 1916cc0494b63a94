#!/usr/bin/env python3
"""Resolve Android (AAR) dependencies the way Gradle does and print a flat, pinned Maven <dependencies> block.

Google's POMs (written by Gradle) break Maven's own resolver: exact ranges like [1.7.1] conflict across
paths, and many AAR dependencies are declared without <type>aar</type>, so Maven asks for a .jar that
does not exist. This script walks the POMs itself (highest version of each group:artifact wins, type taken
from what the repository really holds) and prints every androidx / com.google.android / hilt artifact as a
direct dependency with the right <type> and <exclusions>*</exclusions>. Other (plain Maven) libraries are
printed without exclusions so Maven resolves their own dependencies normally.

usage: android-lock.py [--test] g:a:v ... [--test g:a:v ...]   (seeds; --test marks the following as test scope)
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = os.environ.get("MAVEN_REPO_URL", "").rstrip("/")
LOCAL = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
ANDROID = re.compile(r"^(androidx\.|com\.google\.android\.|com\.google\.dagger:hilt-)")
_cache = {}

def fetch(g, a, v, ext, head=False):
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    loc = os.path.join(LOCAL, rel)
    if os.path.exists(loc):
        return open(loc, "rb").read()
    try:
        req = urllib.request.Request(f"{REPO}/{rel}", method="HEAD" if head else "GET")
        body = urllib.request.urlopen(req, timeout=60).read()
        return body if not head else b"ok"
    except Exception:
        return None

def pom(g, a, v):
    key = (g, a, v)
    if key not in _cache:
        data = fetch(g, a, v, "pom")
        deps = []
        if data:
            root = ET.fromstring(data)
            props = {"project.version": v}
            for p in root.findall(f"{NS}properties/*"):
                props[p.tag.replace(NS, "")] = (p.text or "").strip()
            for d in root.findall(f"{NS}dependencies/{NS}dependency"):
                scope = d.findtext(NS + "scope") or "compile"
                ver = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), (d.findtext(NS + "version") or "").strip())
                if scope in ("test", "provided", "system") or d.findtext(NS + "optional") == "true" or not ver or "$" in ver or ver == "unspecified":
                    continue
                deps.append((d.findtext(NS + "groupId"), d.findtext(NS + "artifactId"), ver.strip("[]").split(",")[0]))
        _cache[key] = deps if data else None
    return _cache[key]

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (1, x) for x in re.split(r"[.-]", v)]

def closure(seeds, best):
    seen, stack = set(), list(seeds)
    while stack:
        g, a, v = stack.pop()
        if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
            best[(g, a)] = v
        v = best[(g, a)]
        if (g, a) in seen:
            continue
        seen.add((g, a))
        if g != "org.robolectric":
            for d in pom(g, a, v) or []:
                stack.append(d)
    return seen

def main(argv):
    if not REPO:
        sys.stderr.write("note: MAVEN_REPO_URL is not set: only POMs already in ~/.m2 are read\n")
    main_seeds, test_seeds, cur = [], [], None
    cur = main_seeds
    for arg in argv:
        if arg == "--test":
            cur = test_seeds
            continue
        cur.append(tuple(arg.split(":")[:3]))
    best = {}
    while True:  # iterate until versions stop moving
        before = dict(best)
        m = closure(main_seeds, best)
        t = closure(main_seeds + test_seeds, best)
        if best == before:
            break
    out = []
    for (g, a) in sorted(t):
        v = best[(g, a)]
        if (g, f"{a}-android") in t or (g, f"{a}-jvm") in t:
            continue  # Kotlin-multiplatform root: its -android / -jvm variant is in the list
        if fetch(g, a, v, "aar", head=True):
            typ = "aar"
        elif fetch(g, a, v, "jar", head=True):
            typ = "jar"
        else:
            sys.stderr.write(f"warning: no aar/jar for {g}:{a}:{v}\n")
            continue
        android = True  # every artifact pinned flat: many third-party AARs declare AAR deps without a type
        scope = "" if (g, a) in m else "<scope>test</scope>"
        t_ = "<type>aar</type>" if typ == "aar" else ""
        ex = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" if android else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t_}{scope}{ex}</dependency>")
    print("\n".join(out))

main(sys.argv[1:])
