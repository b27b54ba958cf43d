// Writes the Quran texts and metadata that the app reads as raw resources, from the npm packages
// quran-json (texts, translation, transliteration, sura names) and quran-meta (page and juz starts).
// Usage: node build/quran-data.mjs <res folder>
import { createRequire } from 'node:module';
import { mkdirSync, writeFileSync } from 'node:fs';
import { JuzList, PageList } from 'quran-meta/hafs';

const require = createRequire(import.meta.url);
const english = require('quran-json/dist/quran_en.json');
const transliterated = require('quran-json/dist/quran_transliteration.json');
const raw = process.argv[2] + '/raw';
mkdirSync(raw, { recursive: true });

const esc = (s) => String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;')
  .replace(/"/g, '&quot;').replace(/\r?\n/g, ' ');

// QuranXmlParser reads one <sura> per sura and one empty <aya> per line, the bismillah on aya 1
// of every sura but 1 and 9; each <aya> stands on a line of its own.
function text(file, suras, suraName, ayaText) {
  const bismillah = ayaText(suras[0].verses[0], suras[0]);
  const out = ['<?xml version="1.0" encoding="utf-8"?>', '<quran>'];
  for (const sura of suras) {
    out.push(`<sura index="${sura.id}" name="${esc(suraName(sura))}">`);
    for (const verse of sura.verses) {
      const b = verse.id === 1 && sura.id !== 1 && sura.id !== 9 ? ` bismillah="${esc(bismillah)}"` : '';
      out.push(`<aya index="${verse.id}" text="${esc(ayaText(verse, sura))}"${b}/>`);
    }
    out.push('</sura>');
  }
  out.push('</quran>', '');
  writeFileSync(`${raw}/${file}.xml`, out.join('\n'));
}

text('quran_simple_enhanced', english, (s) => s.name, (v) => v.text);
text('quran_lan', english, (s) => s.translation, (v) => v.translation);
text('quran_transliteration', transliterated, (s) => s.transliteration, (v) => v.transliteration);

// Global aya numbers (1..6236) to sura and aya.
const starts = [];
let total = 0;
for (const sura of english) { starts.push(total); total += sura.total_verses; }
function suraAya(id) {
  let s = starts.length - 1;
  while (starts[s] >= id) s--;
  return `sura="${s + 1}" aya="${id - starts[s]}"`;
}

const out = ['<?xml version="1.0" encoding="utf-8"?>', '<quran_data>', '<suras>'];
for (const s of english) {
  out.push(`<sura index="${s.id}" ayas="${s.total_verses}" name="${esc(s.name)}" tname="${esc(s.transliteration)}" ename="${esc(s.translation)}"/>`);
}
out.push('</suras>', '<juzs>');
for (let j = 1; j <= 30; j++) out.push(`<juz index="${j}" ${suraAya(JuzList[j])}/>`);
out.push('</juzs>', '<pages>');
for (let p = 1; p <= 604; p++) out.push(`<page index="${p}" ${suraAya(PageList[p])}/>`);
out.push('</pages>', '</quran_data>', '');
writeFileSync(`${raw}/quran_data.xml`, out.join('\n'));
