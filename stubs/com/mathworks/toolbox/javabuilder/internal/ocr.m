% Stand-in for the Computer Vision Toolbox ocr: hands the image to Tesseract.
function result = ocr(I)
file = [tempname() '.png'];
imwrite(I, file);
[status, result.Text] = system(['tesseract ' file ' stdout 2>/dev/null']);
delete(file);
if status ~= 0
    error('ocr: tesseract failed with status %d', status);
end
