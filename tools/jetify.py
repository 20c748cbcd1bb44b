"""Jetifier for the build: older AARs (materialedittext, material-dialogs 0.9) name Android's support
library (android.support.*), whose AndroidX successors are on the class path. As Gradle's Jetifier does,
their class files and resource XML are rewritten to the AndroidX names before they are used.

Only the names these libraries use are mapped; a class file keeps its layout, only the constant pool's
strings change (entries are length-prefixed, so the rest of the file needs no offsets changed).
"""
import re
import struct

# support-library prefix -> AndroidX prefix (longest first)
PREFIXES = [
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/content/res/', 'androidx/core/content/res/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/drawable/', 'androidx/core/graphics/drawable/'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/annotation/', 'androidx/annotation/'),
]
_PATTERN = re.compile('|'.join(re.escape(old) for old, _ in PREFIXES))
_MAP = dict(PREFIXES)


def _rename(text, sep):
    if sep == '/':
        return _PATTERN.sub(lambda m: _MAP[m.group(0)], text)
    dotted = re.compile('|'.join(re.escape(old.replace('/', '.')) for old, _ in PREFIXES))
    return dotted.sub(lambda m: _MAP[m.group(0).replace('.', '/')].replace('/', '.'), text)


def needs(data):
    return b'android/support/' in data or b'android.support.' in data


def text(xml):
    """Resource XML: view tags and class names in dotted form."""
    return _rename(xml, '.') if 'android.support.' in xml else xml


def class_file(data):
    """Rewrites the Utf8 constants of a class file that name support-library types."""
    if not needs(data):
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            if b'android/support/' in raw or b'android.support.' in raw:
                s = raw.decode('utf-8', 'surrogatepass')
                raw = _rename(_rename(s, '/'), '.').encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)
