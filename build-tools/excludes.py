#!/usr/bin/env python3
"""Recomputes the compiler excludes of app/pom.xml's `partial` profile: the files that don't compile yet.

Run from the project root after `mvn -B -Dtree -DskipTests compile > LOG` (the android-libs classes, extra
modules' classes and R must be built). Starts from the files with errors in LOG, then compiles the rest with
javac until no file fails, and writes the remaining set as excludes (a folder as `dir/**` when nothing in it
compiles). The stand-ins of stubs/android and the jars that module names with a version are on the class path.
Usage: build-tools/excludes.py LOG [EXTRA_CLASSES_DIR ...]
"""
import glob, os, re, subprocess, sys, tempfile

log, extra = sys.argv[1], sys.argv[2:]
src = os.path.abspath('src/main/java')
jars = subprocess.run(['mvn', '-B', '-q', '-pl', 'android-libs', 'dependency:build-classpath',
                       '-Dmdep.outputFile=/dev/stdout'], capture_output=True, text=True).stdout.strip()
stub_pom = open('stubs/android/pom.xml').read()
extra = ['stubs/android/target/classes'] + [
    os.path.expanduser('~/.m2/repository/%s/%s/%s/%s-%s.jar' % (g.replace('.', '/'), a, v, a, v))
    for g, a, v in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^$<][^<]*)</version>', stub_pom)] + extra
# the Kotlin files' classes, as the tree build's kotlinc left them in app/target/classes
kt = tempfile.mkdtemp()
for k in glob.glob('src/main/java/**/*.kt', recursive=True):
    d = os.path.dirname(os.path.relpath(k, 'src/main/java'))
    stem = os.path.basename(k)[:-3]
    for c in glob.glob('app/target/classes/%s/%s*.class' % (d, stem)):
        os.makedirs(os.path.join(kt, d), exist_ok=True)
        subprocess.run(['cp', c, os.path.join(kt, d)])
extra.append(kt)
allall = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))
cp = ':'.join(['android-libs/target/classes'] + [j for j in jars.split(':') if j.endswith('.jar')] + extra + allall)
rsrc = glob.glob('app/target/generated-sources/r/**/*.java', recursive=True)
files = sorted(glob.glob(src + '/**/*.java', recursive=True))
bad = set(re.findall(r'^\[(?:ERROR|WARNING)\] (/\S+?\.java):\[', open(log, errors='replace').read(), re.M))
out = tempfile.mkdtemp()
while True:
    inc = [f for f in files if f not in bad]
    with open(out + '.files', 'w') as fh:
        fh.write('\n'.join(inc + rsrc))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-implicit:none', '-Xmaxerrs', '1000000', '-d', out,
                        '-cp', cp, '@' + out + '.files'], capture_output=True, text=True)
    new = set(re.findall(r'^(/\S+?\.java):\d+: error', r.stderr, re.M))
    print(len(inc), 'files in,', len(new), 'more fail', file=sys.stderr)
    if not new:
        break
    bad |= new
rel = lambda f: os.path.relpath(f, src)
incdirs = {os.path.dirname(rel(f)) for f in files if f not in bad}
incdirs = {d for x in incdirs for d in ['/'.join(x.split('/')[:i]) for i in range(1, len(x.split('/')) + 1)]}
pats = set()
for f in bad:
    parts = rel(f).split('/')[:-1]
    top = next(('/'.join(parts[:i]) for i in range(1, len(parts) + 1) if '/'.join(parts[:i]) not in incdirs), None)
    pats.add(top + '/**' if top else rel(f))
lines = ''.join('                <exclude>%s</exclude>\n' % p for p in sorted(pats))
pom = open('app/pom.xml').read()
pom = re.sub(r'(              <excludes>\n).*?(              </excludes>)', lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
open('app/pom.xml', 'w').write(pom)
print(len(files) - len(bad), 'of', len(files), 'files in the build;', len(pats), 'exclude patterns', file=sys.stderr)
